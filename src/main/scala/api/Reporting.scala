package api

class Reporting extends ApiController {
  def fileMetrics = TODO
  def datasetMetrics = TODO
  def collectionMetrics = TODO
  def spaceMetrics = TODO
  def userMetrics = TODO
  def allMetrics = TODO
}
