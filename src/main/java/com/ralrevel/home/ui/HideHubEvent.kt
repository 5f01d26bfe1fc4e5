/*
 * Posted on the EventBus after a home page has submitted its device list, so that a loading hub
 * shown over the home tab is hidden.
 */
package com.ralrevel.home.ui

class HideHubEvent
