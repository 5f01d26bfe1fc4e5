/*
 * String event codes kept in a named companion object, so callers read them as EventCode.codeX.
 */
package device.constants

/**
 * Event code constants.
 */
class EventCode {
    companion object EventCodeAccessor {

        val codeZero: String = "0"

        val codeNine: String = "9"

        val code101: String = "101"

        val code102: String = "102"

        val code200: String = "200"

        val code201: String = "201"

        val code202: String = "202"

        val code203: String = "203"

        val code204: String = "204"

        val code205: String = "205"

        val code206: String = "206"

        val code1001: String = "1001"

        val code1002: String = "1002"

        val code1003: String = "1003"

        /**
         * Event codes from [codeZero] to [code206]
         * @return List of those event code strings
         */
        fun getAllCodes(): List<String> {
            // Returns the eleven codes from codeZero through code206 in declaration order;
            // code1001, code1002 and code1003 are left out. A new list is built on each call.
            return listOf(
                codeZero, codeNine, code101, code102, code200, code201, code202, code203, code204, code205, code206
            )
        }
    }
}
