/*
 * Adapts article content blocks to list items. Each block type gets its own wrapper subclass, and
 * the adapter receives one layout per wrapper kind. Wrappers compute their view data once when
 * built. Text blocks parse their HTML into a Spanned, and image blocks strip a leading "assets/"
 * from their path. Binding can then read these ready values.
 */
package cyrilix.alphabet.app.article

import android.text.Html
import android.text.Spanned
import mappers.ItemMapper
import norlevia.master.recyclerview.MasterAdapter
import norlevia.master.recyclerview.MasterItem
import norlevia.master.recyclerview.MasterItem.NonEntity
import norlevia.miniml.type.content.blocks.AparatVideoBlock
import norlevia.miniml.type.content.blocks.AudioBlock
import norlevia.miniml.type.content.blocks.ImageBlock
import norlevia.miniml.type.content.blocks.TextBlock
import norlevia.miniml.type.content.blocks.VideoBlock
import norlevia.miniml.type.content.blocks.YouTubeVideoBlock
import cyrilix.alphabet.product.R

class BlockAdapter : MasterAdapter<BlockAdapter.BlockWrapper<*>>(
    listOf(
        R.layout.item_block_text,
        R.layout.item_block_image,
        R.layout.item_block_video,
        R.layout.item_block_audio,
        R.layout.item_block_youtube_video,
        R.layout.item_block_aparat_video
    ),
    // view types are the indexes of the layouts above
    ItemMapper(3)
) {
    /**
     * Sealed, so every wrapper kind is declared here. ArticleViewModel's when maps each known
     * block type to exactly one of them.
     */
    sealed class BlockWrapper<T>(block: Any) : MasterItem(::NonEntity) {
        /**
         * Each subclass passes a block of its own T, so this field exposes the block with that
         * subclass's type.
         */
        val block: T = block as T

        class TextBlockWrapper(block: TextBlock) : BlockWrapper<TextBlock>(block) {
            /**
             * Parsed once when the wrapper is built, not on each bind.
             */
            val text: Spanned = Html.fromHtml(block.value)
        }
        class ImageBlockWrapper(block: ImageBlock) : BlockWrapper<ImageBlock>(block) {
            /**
             * "assets/img/a.png" becomes "img/a.png". A path without that prefix is kept as it is,
             * and a null value stays null.
             */
            val imageUrl: String? = block.value?.removePrefix("assets/")
        }
        class VideoBlockWrapper(block: VideoBlock) : BlockWrapper<VideoBlock>(block)
        class AudioBlockWrapper(block: AudioBlock) : BlockWrapper<AudioBlock>(block)
        class YouTubeVideoBlockWrapper(block: YouTubeVideoBlock) :
            BlockWrapper<YouTubeVideoBlock>(block)
        class AparatVideoBlockWrapper(block: AparatVideoBlock) :
            BlockWrapper<AparatVideoBlock>(block)

        companion object {
        }
    }
}
