/*
 * Immutable account record that keeps login, organisation, space and server details in nullable
 * private fields. Only userName has a public getter. toString writes the other fields out as text,
 * with password, salt and token masked.
 */
package account

/**
 * Every parameter defaults to null, so any subset can be passed by name. The generated equals and
 * hashCode compare all of them, and areas, being an Array, is compared by identity rather than by
 * its contents.
 */
data class Account constructor(
        private val companyId: String? = null,
        private val companyName: String? = null,
        private val loginName: String? = null,
        private val telephone: String? = null,
        private val personName: String? = null,
        private val photoPath: String? = null,
        private val password: String? = null,
        private val userName: String? = null,
        private val personId: String? = null,
        private val areas: kotlin.Array<String>? = null,
        private val orgCode: String? = null,
        private val spaceUserName: String? = null,
        private val spaceUserPhotoPath: String? = null,
        private val isPersonalSpace: Boolean? = null,
        private val isOnTeamSpace: Boolean? = null,
        private val accountType: String? = null,
        private val userId: String? = null,
        private val salt: String? = null,
        private val uniqueCode: String? = null,
        private val ip: String? = null,
        private val port: String? = null,
        private val token: String? = null,
        private val spaceName: String? = null
) {

    fun getUserName(): String? {
        return userName
    }

    fun getUserId(): String? {
        return userId
    }

    /**
     * Replaces the generated toString with one "name: value" line per listed field, each ending in
     * a newline. Null fields print as "null": an Account built with only userName = "a" gives
     * "userName: a", and every other line ends in null.
     */
    override fun toString(): String {
        // Inside apply, this is the StringBuilder, so the fields must be reached through
        // this@Account.
        return StringBuilder().apply {
            append("companyId: ").append(this@Account.companyId).append("\n")
            append("companyName: ").append(this@Account.companyName).append("\n")
            append("loginName: ").append(this@Account.loginName).append("\n")
            append("telephone: ").append(this@Account.telephone).append("\n")
            append("personName: ").append(this@Account.personName).append("\n")
            append("photoPath: ").append(this@Account.photoPath).append("\n")
            append("password: ").append(mask(this@Account.password)).append("\n")
            append("userName: ").append(this@Account.userName).append("\n")
            append("personId: ").append(this@Account.personId).append("\n")
            append("orgCode: ").append(this@Account.orgCode).append("\n")
            append("spaceUserName: ").append(this@Account.spaceUserName).append("\n")
            append("spaceName: ").append(this@Account.spaceName).append("\n")
            append("spaceUserPhotoPath: ").append(this@Account.spaceUserPhotoPath).append("\n")
            // A nullable Boolean prints as true, false or null.
            append("isPersonalSpace: ").append(this@Account.isPersonalSpace).append("\n")
            append("isOnTeamSpace: ").append(this@Account.isOnTeamSpace).append("\n")
            append("accountType: ").append(this@Account.accountType).append("\n")
            append("salt: ").append(mask(this@Account.salt)).append("\n")
            append("uniqueCode: ").append(this@Account.uniqueCode).append("\n")
            append("ip: ").append(this@Account.ip).append("\n")
            append("port: ").append(this@Account.port).append("\n")
            append("token: ").append(mask(this@Account.token)).append("\n")
        }.toString()
    }

    private fun mask(value: String?): String? {
        return if (value == null) null else "******"
    }
}
