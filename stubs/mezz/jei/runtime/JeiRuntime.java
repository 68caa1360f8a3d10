// Stand-in for JEI's runtime: loads plugins phase by phase, keeps what they register, lays recipes out and prints them.
package mezz.jei.runtime;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class JeiRuntime implements ISubtypeRegistration, IRecipeCategoryRegistration, IRecipeRegistration,
        IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {

    /** A blank drawable, or an item stack's when item is set. */
    public record Drawable(int width, int height, ItemStack item) implements IDrawable {
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** A slot as the recipe screen shows it; fluidCapacity stays 0 where no fluid renderer is set. */
    public static class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<Object> ingredients = new ArrayList<>();
        public int fluidCapacity;
        public int fluidWidth;
        public int fluidHeight;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            ingredients.add(stack);
            return this;
        }

        public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) {
            ingredients.addAll(stacks);
            return this;
        }

        public <T> IRecipeSlotBuilder addIngredients(IIngredientType<T> type, List<T> added) {
            ingredients.addAll(added);
            return this;
        }

        /**
         * showCapacity is ignored in this stub, whereas JEI uses it to draw capacity markings over
         * the tank.
         */
        public IRecipeSlotBuilder setFluidRenderer(int capacity, boolean showCapacity, int width, int height) {
            fluidCapacity = capacity;
            fluidWidth = width;
            fluidHeight = height;
            return this;
        }
    }

    record NoFocus() implements IFocusGroup {
    }

    public final Set<Item> nbtSubtypes = new HashSet<>();
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    /**
     * A plugin that throws in any phase stops the whole load here, unlike JEI, which catches and
     * logs the exception of a failing plugin and goes on with the rest.
     */
    public void load(IModPlugin... plugins) {
        for (IModPlugin plugin : plugins) {
            plugin.registerItemSubtypes(this);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(this);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(this);
        }
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipeCatalysts(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) {
        return (List<T>) recipes.getOrDefault(type, List.of());
    }

    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
        List<Slot> slots = new ArrayList<>();
        ((IRecipeCategory<T>) categories.get(type)).setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }, recipe, new NoFocus());
        return slots;
    }

    /** An item by its registry id, with its tag where its item uses NBT for subtypes; a fluid by type and amount. */
    public String name(Object ingredient) {
        if (ingredient instanceof FluidStack fluid) {
            return fluid.getFluid() + " " + fluid.getAmount() + " mB";
        }
        ItemStack stack = (ItemStack) ingredient;
        String id = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.getItem()));
        return nbtSubtypes.contains(stack.getItem()) ? id + stack.getTag() : id;
    }

    public String describe(Slot slot) {
        String line = slot.role + " (" + slot.x + ", " + slot.y + "): "
                + slot.ingredients.stream().map(this::name).collect(Collectors.joining(" | "));
        return slot.fluidCapacity == 0 ? line
                : line + " [fluid " + slot.fluidCapacity + " mB, " + slot.fluidWidth + "x" + slot.fluidHeight + "]";
    }

    @SuppressWarnings("unchecked")
    public void print(PrintStream out) {
        for (IRecipeCategory<?> category : categories.values()) {
            RecipeType<Object> type = (RecipeType<Object>) category.getRecipeType();
            IDrawable background = category.getBackground();
            out.println("== " + category.getTitle() + " (" + type.getUid() + "), " + background.getWidth() + "x"
                    + background.getHeight() + ", icon " + name(((Drawable) category.getIcon()).item()));
            out.println("Catalysts: " + catalysts.getOrDefault(type, List.of()).stream().map(this::name)
                    .collect(Collectors.joining(", ")));
            List<Object> listed = getRecipes(type);
            for (int i = 0; i < listed.size(); i++) {
                out.println("Recipe " + (i + 1) + ":");
                for (Slot slot : layout(type, listed.get(i))) {
                    out.println("  " + describe(slot));
                }
            }
        }
    }

    public void useNbtForSubtypes(Item... items) {
        nbtSubtypes.addAll(List.of(items));
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            // A second category with the same recipe type silently replaces the first in this
            // stub, whereas JEI rejects a duplicate category uid with an exception.
            categories.put(category.getRecipeType(), category);
        }
    }

    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type, key -> new ArrayList<>()).addAll(added);
    }

    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) {
            catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(catalyst);
        }
    }

    public IGuiHelper getGuiHelper() {
        return this;
    }

    public IDrawable createBlankDrawable(int width, int height) {
        return new Drawable(width, height, null);
    }

    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new Drawable(16, 16, stack);
    }
}
