// Stand-in for JEI's IFocusGroup: the ingredients a player has focused on.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
