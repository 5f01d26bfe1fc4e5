/*
 * A screen model that the play service may hand player messages to; registered with and
 * unregistered from SmbPlayerApi.
 */
package message

interface MessageDispatcher
