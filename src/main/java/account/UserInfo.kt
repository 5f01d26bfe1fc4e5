/*
 * Mutable user profile with nullable strings and two flags that default to false. Public accessors
 * cover only account type, company id, id, name and telephone, and only id, name and telephone can
 * change after construction.
 */
package account

/**
 * As a data class over vars, equals and hashCode follow the current values. Calling a setter on an
 * instance stored as a hash key or set element makes it unfindable.
 */
data class UserInfo(
    private var companyId: String? = null,
    private var companyName: String? = null,
    private var id: String? = null,
    private var name: String? = null,
    private var username: String? = null,
    private var telephone: String? = null,
    private var validFlag: String? = null,
    private var personId: String? = null,
    private var personCode: String? = null,
    private var photoPath: String? = null,
    private var accountType: String? = null,
    private var loginFirst: Boolean = false,
    private var isWeixinBind: Boolean = false,
    private var weiXinName: String? = null,
    private var weiXinHeadUrl: String? = null
) {

    fun getAccountType(): String? {
        return accountType
    }

    fun getCompanyId(): String? {
        return companyId
    }

    fun getId(): String? {
        return id
    }

    fun getName(): String? {
        return name
    }

    fun getTelephone(): String? {
        return telephone
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setTelephone(telephone: String?) {
        this.telephone = telephone
    }
}
