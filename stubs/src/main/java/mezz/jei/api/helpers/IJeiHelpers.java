// Stand-in for JEI's mezz.jei.api.helpers.IJeiHelpers: access to the GUI helper.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
