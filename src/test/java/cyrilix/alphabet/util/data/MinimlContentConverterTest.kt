/*
 * Unit tests for MinimlContentConverter, which reads the MiniML stored in the content database
 * through Parser into ordered content blocks. They cover each block kind with its type and value,
 * escaped characters, empty and null input, the exact messages thrown for malformed input, and how
 * attributes are set and written back.
 */
package cyrilix.alphabet.util.data

import norlevia.miniml.core.Parser
import norlevia.miniml.core.blocks.Block
import norlevia.miniml.core.blocks.attributes.StringAttribute
import norlevia.miniml.type.content.blocks.*
import org.junit.Assert.*
import org.junit.Test

/** MiniML as the content database stores it, read by MinimlContentConverter through Parser. */
class MinimlContentConverterTest {
    @Test
    fun readsEveryBlockKindInOrderWithTypesValuesAndEmbeds() {
        // Inside the MiniML, the backslash escapes "<" so it is read as text, spaces around the
        // type colon are allowed, and the self-closing aparat tag yields a block with a null
        // value.
        val content = MinimlContentConverter.parse(
            "<content><text:Title>حرف الف</text><text : Subtitle >a \\< b > \"c\" ~1</text><text>body</text>" +
                "<img>assets/images/block_1.png</img><video>file:///android_asset/media/clip.mp4</video>" +
                "<audio>file:///android_asset/media/tone.wav</audio><youtube>yt0001</youtube><aparat/></content>"
        )!!
        assertEquals(
            listOf(TextBlock::class, TextBlock::class, TextBlock::class, ImageBlock::class, VideoBlock::class,
                AudioBlock::class, YouTubeVideoBlock::class, AparatVideoBlock::class),
            content.blocks.map { it::class })
        assertEquals(listOf(TextBlock.Type.Title, TextBlock.Type.Subtitle, null), content.blocks.take(3).map { it.type })
        assertEquals(
            listOf("حرف الف", "a < b > \"c\" ~1", "body", "assets/images/block_1.png",
                "file:///android_asset/media/clip.mp4", "file:///android_asset/media/tone.wav", "yt0001", null),
            content.blocks.map { (it as Block<*, *>).value })
        // Empty content gives zero blocks, and null input gives null rather than throwing.
        assertEquals(0, MinimlContentConverter.parse("<content/>")!!.blockCount())
        assertNull(MinimlContentConverter.parse(null))
    }

    @Test
    fun unknownTagsTypesAttributesAndNestingFailWithTheirMessage() {
        // Each malformed input must throw a RuntimeException whose message matches exactly.
        mapOf(
            "<content><para>x</para></content>" to "Unsupported tag: para",
            "<content><text:Huge>x</text></content>" to "Type Huge is not on of Title, Subtitle",
            "<content><img:Big>x</img></content>" to "Block img does not have any types",
            "<content><text id:a>x</text></content>" to "Attribute id is not one of Block text attributes",
            "<content><content/></content>" to "Block content is not supported",
            "<content><text>hi</text" to "Range opened with / but not closed with >",
        ).forEach { (miniml, message) ->
            assertEquals(message, assertThrows(RuntimeException::class.java) { MinimlContentConverter.parse(miniml) }.message)
        }
    }

    @Test
    fun attributesAreSetAndWrittenUnderTheirNameAndEscapedCharactersOpenNoField() {
        // The attribute must be declared through init before setAttribute can assign it a value.
        val block = TextBlock(TextBlock.Type.Title).apply { init(StringAttribute("id")); setAttribute("id", "x") }
        // Written back, the type is lower case and the attribute appears as name:value inside a
        // self-closing tag.
        assertEquals("<text:title id:x/>", block.toString())
        // The backslash-escaped quote opens no quoted field, so a single range comes back.
        assertEquals(listOf(0..6), Parser.yieldFields("a\\\"b c", 0, null, listOf('"' to '"'), emptyMap()).toList())
    }
}
