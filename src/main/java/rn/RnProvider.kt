/*
 * The React Native module service the router may serve at "/rn/module/provider".
 */
package rn

interface RnProvider
