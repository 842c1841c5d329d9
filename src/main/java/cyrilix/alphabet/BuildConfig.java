package cyrilix.alphabet;

public final class BuildConfig {
}
