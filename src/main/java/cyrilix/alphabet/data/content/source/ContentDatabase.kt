/*
 * Room database declaration over the category, article and article content entities at schema
 * version 1170, with one DAO accessor per entity; @TypeConverters names no converter classes.
 */
package cyrilix.alphabet.data.content.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.ArticleContent
import cyrilix.alphabet.data.content.Category

/**
 * Content базы данных.
 */
@TypeConverters
@Database(entities = [Category::class, Article::class, ArticleContent::class], version = 1170)
abstract class ContentDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun articleDao(): ArticleDao
    abstract fun articleContentDao(): ArticleContentDao
}
