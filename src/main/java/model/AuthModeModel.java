/*
 * Stores the chosen authorization mode (0 safe, 1 compatible).
 */
package model;

public interface AuthModeModel {

    void setAuthMode(int type);
}
