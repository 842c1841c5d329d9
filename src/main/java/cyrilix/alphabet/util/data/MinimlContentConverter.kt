/*
 * Turns markup text into MinimlContent. The first loop cuts the text into one normalized line per
 * tag and moves quoted values into a side list, leaving "~n" placeholders behind. The second loop
 * gives each line a nesting level from its opening, closing or self-closing form.
 * Parser.parseBlock then builds the result from lines, levels and values, with MinimlContent.TAG
 * as the root group. Parser.buffer is shared scratch space and is cleared before each tag.
 */
package cyrilix.alphabet.util.data

import norlevia.miniml.core.Parser
import norlevia.miniml.core.blocks.Tag
import norlevia.miniml.type.content.MinimlContent

object MinimlContentConverter {
    fun parse(field: String?): MinimlContent? {
        // Null input gives null.
        if (field == null) return null
        val group = MinimlContent.TAG
        val tags = group.flattenedTags
        val lines = ArrayList<String>()
        val values = ArrayList<String>()
        var index = 0
        while (field.indexOf('<', index) != -1) {
            // Closing tags are taken over as they are.
            if (field[field.indexOf('<', index) + 1] == '/') {
                val end = field.indexOf('>', index) + 1
                lines.add(field.substring(index, end))
                index = end
                continue
            }
            // The name ends at the first space, colon or '>' ('/>' for self-closing tags); a
            // missing space or colon becomes Int.MAX_VALUE so minOf ignores it. Example: for <note
            // title="x"> the space at 5 wins and the name is "note".
            var colon = field.indexOf(':', index)
            var space = field.indexOf(' ', index)
            var close = field.indexOf('>', index)
            if (field[close - 1] == '/') {
                close -= 1
            }
            if (space == -1) {
                space = Int.MAX_VALUE
            }
            if (colon == -1) {
                colon = Int.MAX_VALUE
            }
            val name = field.substring(index + 1, minOf(close, minOf(space, colon)))
            val tag = tags.firstOrNull { it.label == name }
                ?: throw IllegalArgumentException("Unsupported tag: $name")
            val ranges = if (tag is Tag.BlockGroup) {
                Parser.yieldFields(
                    field, index, '>',
                    listOf('"' to '"', '\'' to '\''),
                    emptyMap(), emptyMap()
                )
            } else {
                Parser.yieldFields(
                    field, index, null,
                    listOf('"' to '"', '\'' to '\'', '>' to '<'),
                    hashMapOf('>' to '/'),
                    hashMapOf('/' to '>')
                )
            }.toList()
            // The last range spans the whole tag, the others are its quoted values.
            val whole = ranges.last()
            var start = whole.first
            val buffer = Parser.buffer
            buffer.setLength(0)
            // Quoted values are pulled out before the whitespace rules below, so their content is
            // not changed. Example: if the only value range covers "v" in <a k="v">, the line
            // becomes <a k=~0> and values gains "v".
            for (range in ranges.dropLast(1)) {
                buffer.append(field.substring(start, range.first))
                start = range.last
                values.add(field.substring(range.first, start))
                // Values are replaced by "~" and their index.
                buffer.append("~" + (values.size - 1))
            }
            // The next search for '<' starts at the end of the whole range.
            index = whole.last
            var line = buffer.append(field.substring(start, index)).toString()
            // Whitespace collapses to single spaces, then spaces beside ':', '<', '>', '</' and
            // '/>' are dropped; "< a : b >" becomes "<a:b>".
            line = Regex("\\s+").replace(line, " ")
            line = Regex("\\s?:\\s?").replace(line, ":")
            line = Regex("\\s?<\\s?").replace(line, "<")
            line = Regex("\\s?>\\s?").replace(line, ">")
            line = Regex("\\s?</\\s?").replace(line, "</")
            lines.add(Regex("\\s?/>\\s?").replace(line, "/>"))
        }
        // Nesting level of every line.
        val levels = ArrayList<Int>()
        var level = 0
        for (line in lines) {
            val next: Int
            // An opening line raises the level for the lines after it, unless it is self-closing
            // or holds its own closing tag, as in <p>x</p>. A closing line takes the lowered
            // level. Example: "<a>", "<b/>", "</a>" get levels 0, 1, 0.
            if (line[1] != '/') {
                val selfClosing = line[line.indexOf('>') - 1] == '/'
                next = if (line[line.indexOf('<', 1) + 1] != '/' && !selfClosing) level + 1 else level
            } else {
                level--
                next = level
            }
            levels.add(level)
            level = next
        }
        // If the root result is not MinimlContent, this cast throws ClassCastException.
        return Parser.parseBlock(lines, levels, values, 0, group) as MinimlContent
    }
}
