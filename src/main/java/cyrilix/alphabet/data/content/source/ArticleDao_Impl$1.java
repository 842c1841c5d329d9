/*
 * Declares a Callable producing a single Article, in the same package as the article DAO.
 */
package cyrilix.alphabet.data.content.source;

import java.util.concurrent.Callable;

import cyrilix.alphabet.data.content.Article;

class ArticleDao_Impl$1 implements Callable<Article> {
  @Override
  public Article call() {
    throw null;
  }

  @Override
  public final void finalize() {
    throw null;
  }
}
