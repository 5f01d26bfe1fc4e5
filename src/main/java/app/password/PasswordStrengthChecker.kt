/*
 * Rates a password by adding a length score to per-character-class scores and mapping the sum to a
 * level from 0 to 3, and it rejects entries found in a fixed list of weak passwords. Only
 * isCommonPassword is public: it checks the list first and only then runs passwordStrength.
 * passwordStrength calls lengthScore and complexityScore, and complexityScore counts character
 * classes through countCharTypes before summing the letter, digit, symbol and bonus scores. The
 * sum ranges from 0 to 90.
 */
package app.password

import android.text.TextUtils

/**
 * @fun 密码安全强度判断
 */
object PasswordStrengthChecker {
    /**
     * Split on ';' into entries that are compared with ==, so matching is exact and
     * case-sensitive.
     */
    private val COMMON_PASSWORDS = ";admin;!QAZXSW@;0000aaaa;0123456oo;123a123a;123admin;1qaz2wsx;1qaz2wsx3edc;1qazXSW@;1qazxsw2;88809778a;ADMIN!@#;ADMIN!@#$;ROOT!@#$;TEST!@#$;TEST!@#\$%;a1234567;a123456a;aa123123;admin123;admin1234;admin12345;admin123456;admin12345678;admin1314;admin222;admin234;admin333;admin444;admin456;admin555;admin888;admin@(eyou);bs88132756;content2pub;dlr123456;eyou_admin;fujun740115;gbk88259894;gsqajj88259588;hz@123456;kqjd123456;pass123456;qq123456;qwer1234;qwer@1234;syf123456;test1314;wangda716;wood0410;xwl671118;zzb88259815;admin@123;Test@123;Test1234;p@assword;wang1234;trustno1;passw0rd;1qa2ws3ed;!QAZASDF;6t5r4e3w2q;power123;!@#qweASD0;abcd4321;abcd54321;aa12345678;1230!@#\$;123!@#abc;1q2w3e4r5t6y;q1w2e3r4t5;1234!@#\$;!@#123456!@#;qwe123456qwe;abc777888;abc888999;abcabcd1234;abc!@#456;qq7758520;qq5201314;qq1314520;qweqwer12345;12345qwert;1q2w3e4r;aaaaa22222;aaaaa33333;aaaaa44444;aaaaa55555;aaaaa66666;aaaaa77777;aaaaa88888;aaaaa99999;aaaaa00000;bbbbb11111;bbbbb22222;bbbbb33333;bbbbb44444;bbbbb55555;bbbbb66666;bbbbb77777;bbbbb88888;bbbbb99999;bbbbb00000;admin88888;admin66666;00EEEE9E4BA2;0027193A2F60;00EEEE9E4B;0027193A2F;a1b2c3d4e5;a123456789;b123456789;c123456789;d123456789;e123456789;f123456789;g123456789;h123456789;i123456789;j123456789;k123456789;l123456789;m123456789;n123456789;o123456789;p123456789;q123456789;r123456789;s123456789;t123456789;u123456789;v123456789;w123456789;x123456789;y123456789;z123456789;password1;password11;password12;password22;password00;password99;password66;password88;password68;alpha-wlan;link3a2f6o;LINK3A2F60;abcd123456;62696e676f;25802580ab;abcd1234;abcde12345;aaaaa11111;1A2B3C4D5E;64696E6777;113414129A;123456789a;123456789b;123456789c;123456789d;123456789e;123456789f;123456789g;123456789h;123456789i;123456789j;123456789k;123456789l;123456789m;123456789n;123456789o;123456789p;123456789q;123456789r;123456789s;123456789t;123456789u;123456789v;123456789w;123456789x;123456789y;123456789z;12345ABCDE;admin3388;admin8888;admin4488;admin4567;y888888888;%username%;eeee9e4ba2;1234qwer;qwerty123;18atcskd2w;3rjs1la7qe;p@ssw0rd;!qaz@wsx;asdf1234;12qwaszx;123qweasd;root1234;p@\$\$w0rd;!QAZ2wsx;1qazXSW@;zaq12wsx;root@123;cisco123;pa55w0rd;password123;woaini1314;abc123456;qq123456789;123456789.;123456abc;asd123456;aa123456;woaini520;woaini123;zxcvbnm123;aini1314;abc123456789;woaini521;qwe123456;123456789abc;aaa123456;www123456;123456...;123456aa;qaz123456;qq5201314;as123456;a5201314;wang123456;123456789...;woaini1314520;123456asd;aa123456789;a12345678;g_czechout;Aa123456.;BvtTest123;q1w2e3r4t5y6;1q2w3e4r5t;Chegg123;Testing1;0.000000000;blink182;jordan23;q1w2e3r4;admin@12345;abc@12345;Admin_123;Admin_1234;abc@123456;admin@123456;qqww1122;aaron431;qwer123456;jacket025;Password1;admin123..;adminroot123;Million2;myspace1;iloveyou1;princess1;fuckyou1;michael1;jakcgt333;babygirl1;hello123;Sample123;football1;123456abc;a123456a".split(
            ";"
        )

    /**
     * 密码安全强度判断
     * @return 强度等级
     */
    private fun passwordStrength(password: String): Int {
        // Empty input keeps a score of 0; any non-empty input scores at least 5 from its length,
        // so level 0 means empty.
        var strength = 0
        if (!TextUtils.isEmpty(password)) {
            strength = lengthScore(password) + complexityScore(password)
        }
        // Sums from 1 to 49 give level 1, 50 to 69 give level 2, and 70 or more give level 3. For
        // "Abc12345" the sum is 25 (length 8) + 20 (upper and lower case) + 20 (five digits) + 0
        // (no symbols) = 65, which is level 2; adding "!" makes it 75, which is level 3.
        if (strength == 0) {
            return 0
        }
        //计算等级：1,2,3
        return if (0 < strength && strength < 50) {
            1
        } else if (50 <= strength && strength < 70) {
            2
        } else {
            3
        }
    }

    /**
     * Length bands: 1 to 4 characters score 5, 5 to 7 score 10, and 8 or more score 25.
     */
    private fun lengthScore(password: String): Int {
        var passwordLen = 0
        passwordLen = if (password == null) 0 else password.length
        return when (passwordLen) {
            0 -> 0
            in 1..4 -> 5
            in 5..7 -> 10
            else -> 25
        }
    }

    private fun complexityScore(password: String): Int {
        val length = password.length
        if (length == 0) {
            return 0
        }
        // The counts come back in the order upper case, lower case, digit, symbol.
        val arrayList = countCharTypes(password)
        val upperCaseLetterCount = arrayList[0]
        val lowerCaseLetterCount = arrayList[1]
        val numberCount = arrayList[2]
        val symbolCount = arrayList[3]
        return letterScore(upperCaseLetterCount, lowerCaseLetterCount) + digitScore(numberCount) + symbolScore(symbolCount) + complexityBonus(upperCaseLetterCount, lowerCaseLetterCount, numberCount, symbolCount)
    }

    /**
     * Only ASCII is classified: 'A'..'Z', 'a'..'z' and '0'..'9' (the exclusive bounds '[', '{' and
     * ':' are the next characters), and symbols are the printable ranges from '!' to '~' outside
     * those. Space, control and non-ASCII characters fall into no class, so they add length but no
     * complexity score.
     */
    private fun countCharTypes(password: String): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        val length = password.length
        var upperCaseLetterCount = 0
        var lowerCaseLetterCount = 0
        var numberCount = 0
        var symbolCount = 0
        for (i in 0 until length) {
            val c = password[i]
            if ('A' <= c && c < '[') {
                upperCaseLetterCount++
            } else if ('a' <= c && c < '{') {
                lowerCaseLetterCount++
            } else if ('0' <= c && c < ':') {
                numberCount++
            }
            // This is a separate check, but its ranges never overlap the letter and digit ranges,
            // so each character lands in at most one count.
            if ('!' <= c && c < '0' || ':' <= c && c < 'A' || '[' <= c && c < 'a' || '{' <= c && c < 127.toChar()) {
                symbolCount++
            }
        }
        arrayList.add(upperCaseLetterCount)
        arrayList.add(lowerCaseLetterCount)
        arrayList.add(numberCount)
        arrayList.add(symbolCount)
        return arrayList
    }

    // 包含大小写字母
    private fun letterScore(upperCaseLetterCount: Int, lowerCaseLetterCount: Int): Int {
        // One letter case gives 10, both cases give 20, and no letters give 0.
        if (upperCaseLetterCount == 0 && lowerCaseLetterCount == 0) {
            return 0
        }
        if (upperCaseLetterCount == 0 && lowerCaseLetterCount > 0) {
            return 10
        }
        if (upperCaseLetterCount > 0 && lowerCaseLetterCount == 0) {
            return 10
        }
        return if (upperCaseLetterCount > 0 && lowerCaseLetterCount > 0) {
            20
        } else 0
    }

    // 包含数字
    private fun digitScore(numberCount: Int): Int {
        // One digit gives 10; two or more give 20.
        return when (numberCount) {
            0 -> 0
            1 -> 10
            else -> 20
        }
    }

    // 包含特殊符号
    private fun symbolScore(symbolCount: Int): Int {
        // One symbol gives 10; two or more give 25.
        return when (symbolCount) {
            0 -> 0
            1 -> 10
            else -> 25
        }
    }

    private fun complexityBonus(upperCaseLetterCount: Int, lowerCaseLetterCount: Int, numberCount: Int, symbolCount: Int): Int {
        return 0
    }


    /**
     * 密码不在密码库中且强度等级大于1时返回true
     */
    fun isCommonPassword(password: String) : Boolean {
        // A listed password returns false at once, whatever its strength. Otherwise the result is
        // true only at level 2 or 3, which needs a sum of at least 50; an empty string gives
        // false.
        for (pwd in COMMON_PASSWORDS) {
            if (pwd == password) {
                return false
            }
        }
        return passwordStrength(password) > 1
    }
}
