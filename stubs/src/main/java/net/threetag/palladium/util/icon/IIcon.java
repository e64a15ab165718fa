// Stand-in for Palladium's net.threetag.palladium.util.icon.IIcon: an ability's icon (not drawn here).
package net.threetag.palladium.util.icon;

public interface IIcon {
}
