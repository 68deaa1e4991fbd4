<?xml version="1.0" encoding="UTF-8"?>
<!-- Plain HTML view of a CDA document: its title, patient and the title and text of each section. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:cda="urn:hl7-org:v3">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/">
    <html><head><title><xsl:value-of select="//cda:ClinicalDocument/cda:title"/></title></head>
      <body>
        <h2><xsl:value-of select="//cda:ClinicalDocument/cda:title"/></h2>
        <xsl:for-each select="//cda:recordTarget//cda:patient/cda:name">
          <p>Пациент: <xsl:value-of select="cda:family"/><xsl:text> </xsl:text><xsl:value-of select="cda:given[1]"/><xsl:text> </xsl:text><xsl:value-of select="cda:given[2]"/></p>
        </xsl:for-each>
        <xsl:for-each select="//cda:section">
          <h3><xsl:value-of select="cda:title"/></h3>
          <div><xsl:value-of select="cda:text"/></div>
        </xsl:for-each>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
