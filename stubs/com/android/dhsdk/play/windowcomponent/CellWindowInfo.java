/*
 * Stand-in for the player SDK's layout of the cells of one play window
 * (com.android.dhsdk.play.windowcomponent): the mode state of the cell layout shown now.
 */
package com.android.dhsdk.play.windowcomponent;

public class CellWindowInfo {

    private final CellWindowModeState currentCellWindowModeState = new CellWindowModeState();

    public CellWindowModeState getCurrentCellWindowModeState() {
        return currentCellWindowModeState;
    }

    /**
     * The state of a cell layout; the stand-in player lays out no cells, so its direction stays
     * 0.
     */
    public static class CellWindowModeState {
        private int direction;

        public int getDirection() {
            return direction;
        }
    }
}
