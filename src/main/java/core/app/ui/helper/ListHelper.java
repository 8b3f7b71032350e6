package core.app.ui.helper;

/**
 * Paging help for list screens; the post list holds a field of this type but does its own paging.
 */
public class ListHelper {
}
