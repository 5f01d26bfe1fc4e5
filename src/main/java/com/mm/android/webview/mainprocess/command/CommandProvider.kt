/*
 * Process-wide registry that looks up a CommandHandler by name and runs it with the given
 * parameters.
 */
package com.mm.android.webview.mainprocess.command

class CommandProvider private constructor() {

    private lateinit var commands: HashMap<String, CommandHandler>

    init {
        initCommands()
    }

    private fun initCommands() {
        commands = HashMap()
    }

    fun dispatch(name: String, params: String?) {
        // Names not in the map are ignored, and handlers are invoked without any callback.
        commands[name]?.execute(params)
    }


    companion object {
        private val instance: Lazy<CommandProvider> = lazy { CommandProvider() }
        fun getInstance() = instance.value
    }
}
