/*
 * Form model for group invites: a comma-separated address list and an optional message.
 */
package controllers

import play.api.data.Form
import play.api.data.Forms._
import play.api.data.validation.Constraints.emailAddress
import play.api.data.validation.Valid

case class groupInviteData(addresses: List[String], message: Option[String])

object groupInviteData {
  /**
   * Input "one, ,two" becomes [one, two]. An empty list, or any entry failing Play's emailAddress
   * check, is rejected.
   */
  val form = Form(mapping(
    "addresses" -> text.transform[List[String]](_.split(",").map(_.trim).filter(_.nonEmpty).toList, _.mkString(", "))
      .verifying("Give at least one e-mail address", _.nonEmpty)
      .verifying("Each address must be an e-mail address", _.forall(emailAddress(_) == Valid)),
    "message" -> optional(text))(groupInviteData.apply)(groupInviteData.unapply))
}
