/*
 * Builds locale and authentication values for request URLs. getLocaleCode maps the device language
 * to a short code. getAuthQuery asks RalbeRaComponentApi for a signed authorization JSON and
 * flattens it into query parameters. Both read global state, the resources configuration and the
 * AppManager providers, on every call and cache nothing.
 */
package app.ralbera;

import android.content.Context;

import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import session.AppManager;

public class AuthParams {
    public static String getLocaleCode(Context context) {

        String localeCode = "en";

        Locale local = context.getResources().getConfiguration().locale;
        String language = local.getLanguage();
        // Matching uses endsWith, so only the tail of the language string is compared. Chinese is
        // split by country: "CN" in any case gives CN, and every other country, or none, gives TW.
        if(language.endsWith("zh")){
            String country=local.getCountry();
            if(country.equalsIgnoreCase("CN")){
                localeCode = "CN";
            }
            else {
                localeCode = "TW";
            }
        } else if (language.endsWith("es")) {
            localeCode = "ES";
        } else if (language.endsWith("ko")) {
            localeCode = "KO";
        } else if (language.endsWith("vi")) {
            localeCode = "VN";
        } else if (language.endsWith("pt")) {
            localeCode = "PT";
        } else if (language.endsWith("nl")) {
            localeCode = "NL";
        } else if (language.endsWith("bg")) {
            localeCode = "BG";
        } else if (language.endsWith("cs")) {
            localeCode = "CZ";
        } else if (language.endsWith("de")) {
            localeCode = "DE";
        } else if (language.endsWith("ru")) {
            localeCode = "RU";
        }else if (language.endsWith("sr")) {
            localeCode = "SR";
        }else if (language.endsWith("it")) {
            localeCode = "IT";
        }else if (language.endsWith("da")) {
            localeCode = "DK";
        }else if (language.endsWith("nb")) {
            localeCode = "NO";
        }else if (language.endsWith("sv")) {
            localeCode = "SE";
        }else if (language.endsWith("fi")) {
            localeCode = "FI";
        }else if (language.endsWith("tr")) {
            localeCode = "TR";
        }else if (language.endsWith("pl")) {
            localeCode = "PL";
        }else if (language.endsWith("hu")) {
            localeCode = "HU";
        }else if (language.endsWith("fr")) {
            localeCode = "FR" ;
        }else if (language.endsWith("ja")) {
            localeCode = "JP";
        }else {
            localeCode = "US";
        }
        // The code is always prefixed with "en", so Spanish gives "enES" and an unlisted language
        // gives "enUS".
        return "en" + localeCode;
    }

    public static String getAuthQuery() {
        // The authorization is generated from the login username and the user's auth key on every
        // call, so each call yields its own timestamp, nonce and sign.
        String authorization = RalbeRaComponentApi.instance().GenerateAuthorization(AppManager.getLoginProvider().getUsername(3), AppManager.getUserProvider().getAuthKey());
        try {
            JSONObject temp = new JSONObject(authorization);
            String timestamp = temp.getString("timestamp");
            String nonce = temp.getString("nonce");
            String sign = temp.getString("sign");
            // The fragment starts with "&" so it can be appended to a URL that already has a
            // query. Nonce and sign are URL-encoded as UTF-8, while timestamp is inserted as is.
            return "&timestamp=" + timestamp + "&nonce=" + URLEncoder.encode(nonce, "UTF-8") + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON or a missing key ends here with an empty string, so appending the result
        // leaves the URL unchanged.
        return "";
    }
}
