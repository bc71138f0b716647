/*
 * Stand-in for the skin-support library's SkinCompatSupportable (not served by the registry):
 * a view or screen that applies the current skin.
 */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
