// Stand-in for JEI's mezz.jei.api.gui.drawable.IDrawable: something JEI draws (described by toString here).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
