// Stand-in for the multi-language library's language record: a language code, or the system's.
package com.etools.multilan;

public class LanguageInfo {
    private final String code;

    public LanguageInfo(String code) {
        this.code = code;
    }

    public boolean isSystemDefault() {
        return code == null || code.isEmpty();
    }

    public String getCode() {
        return code;
    }
}
