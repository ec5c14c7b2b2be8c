package validation

import java.util.regex.Pattern

/**
 * Класс валидатора e-Mail адервов.
 */
object EmailValidator {
    /**
     * Шаблон для проверки правильности e-Mail адресов.
     */
    private val EMAIL_PATTERN: Pattern = Pattern.compile(
        "[а-яА-Яa-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[а-яА-Яa-zA-Z0-9]" +
                "[а-яА-Яa-zA-Z0-9\\-]{0,64}(\\.[а-яА-Яa-zA-Z0-9][а-яА-Яa-zA-Z0-9\\-]{0,25})+"
    )

    /**
     * Проверка строки на e-Mail адрес.
     *
     * @param email строка с проверяемым адресом
     * @return значение в виде Boolean для определения является ли строка e-Mail адресом
     */
    fun isValid(email: String): Boolean {
        // matches() accepts only a match of the whole string. Empty input is
        // rejected before the pattern runs.
        return (email.isNotEmpty() && EMAIL_PATTERN.matcher(email).matches())
    }
}
