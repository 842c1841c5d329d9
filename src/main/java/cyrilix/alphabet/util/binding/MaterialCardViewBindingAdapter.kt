package cyrilix.alphabet.util.binding
