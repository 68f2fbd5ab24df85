package app.calc.math

class NumberFormatter(private val text: String) {

    /*
        Add thousandth separator to number, optionally this handles
        E notation (eg. 9.87654321E+9876) and negative numbers.
     */
    fun format(): String {

        if (text.isEmpty()) {
            return text
        }

        val formatted = text.replace(" ", "").replace(".", "~.").replace("E", "~E")
                    .split("~")

        var integer = formatted[0]

        // Groups from the right: "-123456" becomes "- 123 456", and dropping the sign's space
        // gives "-123 456".
        integer = integer.reversed().chunked(3)

            .joinToString(" ").reversed().replace("- ", "-")

        for (i in 1 until formatted.size) {
            integer += formatted[i]
        }

        return integer
    }
}
