// Stand-in for JEI's IDrawable: something drawn, of a width and height.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
