/*
 * Holds a language's full name and its short name, set once through the constructor and read back
 * through two getters.
 */
package com.ixtavia;

public class LanguageModel {


    String fullLanguageName = "";
    String languageShortName = "";

    public LanguageModel(String fullLanguageName, String languageShortName) {
        this.fullLanguageName = fullLanguageName;
        this.languageShortName = languageShortName;
    }

    public String getFullLanguageName() {
        return fullLanguageName;
    }

    public String getLanguageShortName() {
        return languageShortName;
    }

}
