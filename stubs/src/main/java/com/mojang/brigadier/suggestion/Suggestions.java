// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestions: the completion texts, sorted ignoring case.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list.stream().sorted(String::compareToIgnoreCase).toList();
    }

    public List<String> getList() {
        return list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
