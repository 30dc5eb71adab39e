package app.theme;

/**
 * A home view whose colour the theme colour panel sets directly.
 */
public interface Themed {
}
