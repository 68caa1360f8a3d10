// Stand-in for JEI's ISubtypeRegistration: items whose tag tells their stacks apart.
package mezz.jei.api.registration;

import net.minecraft.world.item.Item;

public interface ISubtypeRegistration {
    void useNbtForSubtypes(Item... items);
}
