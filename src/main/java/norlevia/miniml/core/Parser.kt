/*
 * Turns line-based tag markup into MetaBlock trees and scans strings for delimited fields.
 * parseBlock reads one line's opening tag, creates the matching Tag's block class and applies the
 * type and attributes. It then sets inline text for a Block, or recursively parses later lines as
 * the children of a BlockGroup. depths gives each line's nesting depth, and embeds holds the
 * values that ~N markers point to.
 */
package norlevia.miniml.core

import kotlin.reflect.full.createInstance
import norlevia.master.ActionDispatcher
import norlevia.miniml.core.blocks.Block
import norlevia.miniml.core.blocks.BlockGroup
import norlevia.miniml.core.blocks.MetaBlock
import norlevia.miniml.core.blocks.Tag

object Parser {

    val buffer = StringBuilder()

    fun parseBlock(
        lines: List<String>,
        depths: ArrayList<Int>,
        embeds: List<String>,
        index: Int,
        vararg supportedTags: Tag<*, *>
    ): MetaBlock<*, *, *> {
        val line = lines[index]
        // endTagIndex is one past the first '>'. In "<br/>" the char before '>' is '/', so the tag
        // is self-closing and its name becomes "br".
        val endTagIndex = line.indexOf('>') + 1
        val hasClosingTag = line[endTagIndex - 2] != '/'
        val tagDefinitionAttributes =
            line.substring(1, endTagIndex - (if (hasClosingTag) 1 else 2))
                .split(" ")
        // "text:bold" gives ("text", "bold"), and a bare name pairs with null.
        val type = tagDefinitionAttributes[0].let {
            val colonIndex = it.indexOf(':')
            if (colonIndex != -1) {
                val typedValue = it.substring(colonIndex + 1)
                it.substring(0, colonIndex) to typedValue
            } else it to null
        }

        // Attributes split at the first colon, so values may contain colons, but each attribute
        // needs at least one.
        val attributes = tagDefinitionAttributes.drop(1).map {
            val colonIndex = it.indexOf(':')
            val attribute = it.substring(0, colonIndex)
            var value = it.substring(colonIndex + 1)
            // The embed index lies between two leading chars and one trailing char, so "(~3)"
            // reads embeds[3].
            if (value.contains("~")) value =
                embeds[value.substring(2, value.length - 1).toInt()]
            attribute to value
        }

        // A label that matches no tag falls through to the IllegalArgumentException at the end.
        val tag = supportedTags.firstOrNull { type.first == it.label }
        tag?.let {
            val classTag = tag.blockClass

            // createInstance needs a constructor that can be called without arguments.
            val block = try {
                classTag.createInstance() as MetaBlock<*, *, *>
            } catch (ex: Exception) {
                throw IllegalStateException(
                    "Could not create instance of class $classTag of Block ${it.label}, it should have an empty constructor or constructor with all default arguments."
                )
            }

            block?.let { mBlock ->
                type.second?.let { mBlock.setType(it) }
                attributes.forEach { mBlock.setAttribute(it.first, it.second) }

                if (hasClosingTag)
                    when (mBlock) {

                        is Block<*, *> -> mBlock.value = (
                            line.substring(
                                endTagIndex,
                                line.lastIndexOf('<')
                            ).let {
                                // The text lies between the first '>' and the last '<', and ~N
                                // markers are replaced before "\<" is unescaped.
                                Regex("~\\d+").replace(it, ActionDispatcher(1, embeds) as (MatchResult) -> CharSequence)
                            }
                                .replace("\\<", "<")
                        )

                        is BlockGroup<*, *> -> {
                            // Children run until the next line at this group's depth; if no such
                            // line exists, depths[++i] throws.
                            val depth = depths[index]
                            var i = index
                            while (depths[++i] != depth) {
                                // Children may only use the tags listed by the group's
                                // Tag.BlockGroup.
                                val childBlock =
                                    parseBlock(
                                        lines,
                                        depths,
                                        embeds,
                                        i,
                                        *(mBlock.tag as Tag.BlockGroup<*>).tags
                                    )

                                // skip the lines that belong to the nested group
                                if (childBlock is BlockGroup<*, *> && childBlock.blockCount() != 0) {
                                    // With depths [0, 1, 2, 1, 0] and i = 1, depth 1 reappears at
                                    // offset 1 of [2, 1, 0], so i rises to 3, which is the nested
                                    // group's closing line.
                                    i = depths.subList(i + 1, depths.size)
                                        .indexOf(depths[i]).let { for (x in 0..it) i++ }.let { i }
                                }

                                mBlock.addBlock(childBlock)
                            }
                        }
                    }

                return mBlock
            }
        }

        throw IllegalArgumentException("Block ${type.first} is not supported")
    }

    /**
     * Ranges are produced lazily, so scanning and its exceptions happen only as the sequence is
     * iterated.
     */
    fun yieldFields(
        input: String,
        initial: Int,
        fieldTag: Char?,
        fieldDelimiters: List<Pair<Char, Char>>,
        escapeMarkers: Map<Char, Char>,
        rangeEndOf: Map<Char, Char> = emptyMap(),
    ) = sequence {
        var i = initial

        val fields = fieldDelimiters.map { it.first }

        // The label lets a range end leave the loop while still emitting the final span.
        run yield@{
            while (i < input.length) {
                val char = input[i]
                if (fieldTag != null && fieldTag == char) {
                    i++
                    break
                }
                val endRange = rangeEndOf[char]
                when {
                    // A range opener jumps past its closing char and ends the scan.
                    endRange != null -> {

                        print("Start rage $char at $i")
                        // If endRange is absent, indexOf gives -1, i becomes 0 and the range fails.
                        i = input.indexOf(endRange, i) + 1
                        if (i == 0) throw IllegalArgumentException("Range opened with $char but not closed with $endRange")
                        println(" to $endRange at ${i - 1} and finish yielding")
                        return@yield
                    }
                    char == '\\' -> {
                        // The pre-increment here moves i, so a backslash at k resumes scanning at
                        // k + 2.
                        println("Escape at ${++i}")
                        // The escaped character is stepped over too.
                        i++
                        continue
                    }
                    // An opener preceded by its escape marker stays plain text.
                    fields.contains(char) && i > 0 && escapeMarkers[char]?.equals(input[i - 1]) == true -> {

                        println("Escape opening char '$char' at $i")
                    }
                    fields.contains(char) -> {
                        val start = i
                        val closeTag = fieldDelimiters.first { char == it.first }.second
                        try {
                            // A backslash skips the next char, so an escaped closer does not end
                            // the field.
                            while (closeTag != input[++i])
                                if (input[i] == '\\') println("Escape at ${++i}")
                        } catch (ex: IndexOutOfBoundsException) {
                            throw IllegalArgumentException("Field opened at $start but not closed with $closeTag")
                        }
                        // For "(ab)" starting at 0, the range is 1..3, which includes the closer's
                        // index.
                        this@sequence.yield(start + 1..i)
                            .let { println("Field ($char:$closeTag) yielded at $start - ${i + 1}") }
                    }
                }
                i++
            }
        }
        // For "a;b" with fieldTag ';' and initial 0, i ends at 2, giving the range 0..2.
        yield(initial until i + 1).let { println("YIELDED : $initial - ${(i + 1)}") }
    }

}
