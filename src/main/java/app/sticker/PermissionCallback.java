package app.sticker;

/**
 * A pending permission request, as the rationale dialog's buttons hold it.
 */
public interface PermissionCallback {
}
