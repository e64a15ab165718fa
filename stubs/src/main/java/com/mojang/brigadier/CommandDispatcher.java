// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: holds the command tree, parses a command line
// (space-separated: literals first, then typed arguments, nodes hidden by their requirement), runs the command
// and lists completions. Plain host API: execute(String, S), getCompletionSuggestions(String, S).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return root;
    }

    /** Parses and runs one command line (no leading '/'); returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        ParseError error = new ParseError();
        Map<String, Object> args = new LinkedHashMap<>();
        CommandNode<S> end = parse(root, input, 0, source, args, error);
        if (end == null) throw new CommandSyntaxException(error.message, input, error.pos);
        return end.getCommand().run(new CommandContext<>(source, input, args));
    }

    private static final class ParseError {
        int pos = -1;
        String message = "Unknown or incomplete command, see below for error";

        void note(int at, String text) {
            if (at > pos) {
                pos = at;
                message = text;
            }
        }
    }

    /** Depth-first: returns the node that ends a full parse with a command (args filled), or null. */
    private CommandNode<S> parse(CommandNode<S> node, String input, int pos, S source, Map<String, Object> args, ParseError error) {
        if (pos >= input.length()) {
            if (node.getCommand() != null) return node;
            error.note(pos, "Unknown or incomplete command, see below for error");
            return null;
        }
        if (node != root) {
            if (input.charAt(pos) != ' ') {
                error.note(pos, "Expected whitespace to end one argument, but found trailing data");
                return null;
            }
            pos++;
        }
        boolean literalMatched = false;
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.isLiteral() || !child.canUse(source)) continue;
            int end = pos + child.getName().length();
            if (input.startsWith(child.getName(), pos) && (end == input.length() || input.charAt(end) == ' ')) {
                literalMatched = true;
                CommandNode<S> found = parse(child, input, end, source, args, error);
                // The first full parse in child order wins here, whereas Brigadier collects every
                // candidate parse and sorts them to pick one.
                if (found != null) return found;
            }
        }
        if (!literalMatched) {
            for (CommandNode<S> child : node.getChildren()) {
                if (child.isLiteral() || !child.canUse(source)) continue;
                StringReader reader = new StringReader(input, pos);
                try {
                    Object value = child.getType().parse(reader);
                    args.put(child.getName(), value);
                    CommandNode<S> found = parse(child, input, reader.getCursor(), source, args, error);
                    if (found != null) return found;
                    args.remove(child.getName());
                } catch (CommandSyntaxException e) {
                    error.note(e.getCursor() >= 0 ? e.getCursor() : pos, e.getRawMessage());
                }
            }
        }
        error.note(pos, node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
        return null;
    }

    /** Completions for the last (partly typed) word of the input, e.g. "graveqc 1 " or "gravealienset s". */
    public Suggestions getCompletionSuggestions(String input, S source) {
        // The raw line goes straight in and finished Suggestions come back, whereas Brigadier's
        // getCompletionSuggestions takes ParseResults and returns a CompletableFuture.
        List<String> out = new ArrayList<>();
        suggest(root, input, 0, source, new LinkedHashMap<>(), out);
        return new Suggestions(out);
    }

    private void suggest(CommandNode<S> node, String input, int pos, S source, Map<String, Object> args, List<String> out) {
        if (node != root) {
            if (pos >= input.length() || input.charAt(pos) != ' ') return;
            pos++;
        }
        if (input.indexOf(' ', pos) < 0) {
            SuggestionsBuilder builder = new SuggestionsBuilder(input, pos);
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                if (child.isLiteral()) {
                    // Literal completions here must match the typed prefix exactly, including
                    // case, whereas Brigadier compares both in lower case.
                    if (child.getName().startsWith(builder.getRemaining())) builder.suggest(child.getName());
                } else if (child.getSuggestions() != null) {
                    SuggestionProvider<S> provider = child.getSuggestions();
                    try {
                        provider.getSuggestions(new CommandContext<>(source, input, new LinkedHashMap<>(args)), builder).join().getList().forEach(builder::suggest);
                    } catch (CommandSyntaxException e) {
                        // no completions from this argument
                    }
                }
            }
            builder.build().getList().forEach(s -> { if (!out.contains(s)) out.add(s); });
            return;
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child.isLiteral()) {
                int end = pos + child.getName().length();
                if (input.startsWith(child.getName() + " ", pos)) suggest(child, input, end, source, args, out);
            } else {
                StringReader reader = new StringReader(input, pos);
                try {
                    args.put(child.getName(), child.getType().parse(reader));
                    suggest(child, input, reader.getCursor(), source, args, out);
                    args.remove(child.getName());
                } catch (CommandSyntaxException e) {
                    // this branch does not fit the typed words
                }
            }
        }
    }
}
