package cyrilix.alphabet.util.ext
