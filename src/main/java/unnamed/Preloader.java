package unnamed;

/**
 * A start-up step that has nothing to do on this host: everything it would load is bundled.
 */
public final class Preloader {
}
