/*
 * Shortens text for display: ("abcdef", 4) gives "abcd...".
 */
package util

object Formatters {
  def ellipsize(text: String, n: Int): String = if (text.length <= n) text else text.take(n) + "..."
}
