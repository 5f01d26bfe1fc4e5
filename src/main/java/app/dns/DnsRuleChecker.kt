package app.dns

/**
 * 自定义dns解析适配
 */
interface DnsRuleChecker {

    /**
     * 判断ip类型是否有效
     */
    fun isDnsValid(dns: String): Boolean

    /**
     * @param isAllowedCustomDNS 是否允许自定义DNS
     * @param dnsSvr DNS服务器
     * @return 解析后的IP
     */
    fun resolveDomain(domain: String, isAllowedCustomDNS: Boolean, dnsSvr: String?): String?
}
