// Stand-in for JEI's IIngredientType: a kind of ingredient, such as fluid stacks.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
