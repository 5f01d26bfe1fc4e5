/* Handlers of the v1 pages: the app calls none beyond those of dhbcore.js, so this holds none. */
