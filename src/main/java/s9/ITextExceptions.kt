package s9

// iText 5 exception names as InvoicePdfGenerator imports them.
typealias d_2 = com.itextpdf.text.BadElementException
typealias l_2 = com.itextpdf.text.DocumentException
