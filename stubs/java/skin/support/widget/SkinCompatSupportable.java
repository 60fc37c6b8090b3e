/*
 * Stands in for skin-support's SkinCompatSupportable (skin.support, not served): anything that
 * re-reads its resources when the skin changes.
 */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
