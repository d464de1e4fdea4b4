/*
 * Builds the JavaScript that fills in and submits the sign-in form, escaping the credentials for
 * single-quoted literals, and splits a cookie header into name=value pairs.
 */
package com.velrarel.fantasyfootballfix.ui.login

fun loginScript(
    email: String,
    password: String
): String {
    // Fields are found by name attribute and the form by class name, and the first match of each
    // is used.
    return """
            javascript:(function()
            {document.getElementsByName('login')[0].value='${email.escapeForJsString()}';
            document.getElementsByName('password')[0].value='${password.escapeForJsString()}';
            document.getElementsByClassName('ism-form__login-box')[0].submit();})()
            """.trimIndent()
}

// Escapes a value for use inside a single-quoted JavaScript string literal
private fun String.escapeForJsString(): String =
    replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\u2028", "\\u2028")
        .replace("\u2029", "\\u2029")

/**
 * Splitting "a=1; b=2" gives [a=1, b=2], while an empty header gives a list with one empty string.
 */
fun String.splitCookies(): List<String> {
    return split("; ")
}
