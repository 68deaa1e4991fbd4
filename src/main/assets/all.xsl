<?xml version="1.0" encoding="UTF-8"?>
<!-- Plain HTML view of any XML document: each element's name, attributes and text, nested as lists. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/">
    <html><body><ul><xsl:apply-templates select="*"/></ul></body></html>
  </xsl:template>
  <xsl:template match="*">
    <li><b><xsl:value-of select="local-name()"/></b>
      <xsl:for-each select="@*"><xsl:text> </xsl:text><xsl:value-of select="local-name()"/>=<xsl:value-of select="."/></xsl:for-each>
      <xsl:if test="normalize-space(text())"><xsl:text>: </xsl:text><xsl:value-of select="normalize-space(text())"/></xsl:if>
      <xsl:if test="*"><ul><xsl:apply-templates select="*"/></ul></xsl:if>
    </li>
  </xsl:template>
</xsl:stylesheet>
