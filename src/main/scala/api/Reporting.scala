/*
 * Builds CSV reports from all stored files, datasets, collections, spaces and users. Each report
 * is a header line plus one row per record, with dates written as ISO-8601 instants.
 */
package api

import java.util.Date
import models._
import play.api.mvc.Action
import services.Store

class Reporting extends ApiController {
  private def cell(v: Any) = {
    val s = v match { case d: Date => d.toInstant.toString; case x => x.toString }
    // A cell containing a comma, quote, CR or LF is wrapped in quotes, with inner quotes doubled:
    // a"b becomes "a""b".
    if (s.exists(",\"\r\n".contains(_))) "\"" + s.replace("\"", "\"\"") + "\"" else s
  }
  /**
   * Every line, the last included, ends in a newline, so allMetrics can concatenate reports into
   * sections that each start with their own header.
   */
  private def csv(header: String, rows: List[Seq[Any]]) = (header :: rows.map(_.map(cell).mkString(","))).mkString("", "\n", "\n")
  private def answer(text: => String) = Action { Ok(text).as("text/csv") }

  private def files = csv("id,filename,author,created,length", Store.all(File).map(f => Seq(f.id, f.filename, f.author, f.created, f.length)))
  private def datasets = csv("id,name,author,created,files", Store.all(Dataset).map(d => Seq(d.id, d.name, d.author, d.created, d.files.size)))
  private def collections = csv("id,name,author,created,datasets", Store.all(Collection).map(c => Seq(c.id, c.name, c.author, c.created, c.datasets.size)))
  /**
   * Each space's counts are the collections and groups whose spaces lists contain its id.
   */
  private def spaces = { val (cs, gs) = (Store.all(Collection), Store.all(Group))
    csv("id,name,collections,groups", Store.all(Space).map(s => Seq(s.id, s.name, cs.count(_.spaces.contains(s.id)), gs.count(_.spaces.contains(s.id)))))
  }
  private def users = { val (cs, gs) = (Store.all(Collection), Store.all(Group))
    csv("id,fullName,email,collections,groups", Store.all(User).map(u =>
      Seq(u.id, u.fullName, u.email, cs.count(_.author == u.id), gs.count(_.userList.contains(u.id)))))
  }

  def fileMetrics = answer(files)
  def datasetMetrics = answer(datasets)
  def collectionMetrics = answer(collections)
  def spaceMetrics = answer(spaces)
  def userMetrics = answer(users)
  def allMetrics = answer(files + datasets + collections + spaces + users)
}
