/*
 * Renders mileage entries into a paginated PDF and writes it to a caller's stream. write takes
 * text paragraphs from MileagePdfContent, then passes three mutable holders (the open page, the
 * page counter and the vertical cursor y) to writeParagraph and writeNextPage, which read and
 * update them. writeNextPage finishes the open page, starts a new one and draws its header and
 * footer. writeParagraph wraps a paragraph and draws it line by line, turning the page when a line
 * would pass y 730. The document is closed whether or not writing succeeds.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.sequences.Sequence;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

public final class MileagePdf {
    public static final MileagePdf INSTANCE = new MileagePdf();
    private MileagePdf() {}

    public static void write(Iterable<MileageEntry> entries, OutputStream output, boolean includePlaceLabels) throws IOException {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(output, "output");
        Sequence<String> paragraphs = MileagePdfContent.INSTANCE.stream(entries, includePlaceLabels);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(11f);
        paint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        PdfDocument document = new PdfDocument();
        // Ref holders let the static helpers update page, counter and cursor in place, so all
        // three methods see the same layout state.
        IntRef pageNumber = new IntRef();
        ObjectRef currentPage = new ObjectRef();
        FloatRef y = new FloatRef();
        try {
            // The first page is started before any paragraph, so an empty entry list still yields
            // one page with header and footer.
            writeNextPage(currentPage, pageNumber, document, y, paint, includePlaceLabels);
            for (Iterator<String> iterator = paragraphs.iterator(); iterator.hasNext();) {
                String paragraph = iterator.next();
                writeParagraph(paint, currentPage, y, pageNumber, document, includePlaceLabels, paragraph);
            }
            PdfDocument.Page finalPage = (PdfDocument.Page) currentPage.element;
            // Clearing the holder after finishing keeps the finally block from finishing the same
            // page a second time.
            if (finalPage != null) { document.finishPage(finalPage); currentPage.element = null; }
            // The document is written through a wrapper around output, and throwIfFailed is called
            // on the wrapper once writeTo has returned.
            PdfFailureRecordingOutputStream writeFailure = new PdfFailureRecordingOutputStream(output); document.writeTo(writeFailure); writeFailure.throwIfFailed();
        } finally {
            // A page is still open here only if an exception left it unfinished, and it is
            // finished before close.
            PdfDocument.Page activePage = (PdfDocument.Page) currentPage.element; if (activePage != null) document.finishPage(activePage);
            document.close();
        }
    }

    private static void writeParagraph(TextPaint paint, ObjectRef currentPage, FloatRef y, IntRef pageNumber, PdfDocument document, boolean includePlaceLabels, String paragraph) {
        String source = paragraph;
        // A wrap width of 540 matches the body band from x 36 to 576, leaving a 36-point margin on
        // each side of the 612-wide page.
        StaticLayout layout = StaticLayout.Builder.obtain(paragraph, 0, source.length(), paint, 540).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build();
        Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
        int lineCount = layout.getLineCount();
        for (int line = 0; line < lineCount; line++) {
            int lineHeight = layout.getLineBottom(line) - layout.getLineTop(line);
            // Start a new page when the line would run into the footer area.
            if (currentPage.element == null || y.element + lineHeight > 730.0F) writeNextPage(currentPage, pageNumber, document, y, paint, includePlaceLabels);
            // Each line is clipped to its own band and shifted so the layout's line top lands at
            // y. The cursor then moves by the line height plus 3. With y at 720 and a 13-point
            // line, 733 exceeds 730, so the line is drawn on a new page at y 66.
            PdfDocument.Page page = (PdfDocument.Page) currentPage.element; Intrinsics.checkNotNull(page); Canvas canvas = page.getCanvas(); canvas.save(); canvas.clipRect(36f, y.element, 576f, y.element + lineHeight); canvas.translate(36f, y.element - layout.getLineTop(line)); layout.draw(canvas); canvas.restore(); y.element += lineHeight + 3f;
        }
        // An extra 5 points separates consecutive paragraphs.
        y.element += 5f;
    }

    private static void writeNextPage(ObjectRef currentPage, IntRef pageNumber, PdfDocument document, FloatRef y, TextPaint paint, boolean includePlaceLabels) {
        PdfDocument.Page finishedPage = (PdfDocument.Page) currentPage.element; if (finishedPage != null) document.finishPage(finishedPage); pageNumber.element++;
        // Pages are 612 by 792 points, and numbering starts at 1 because the counter begins at 0
        // and is incremented first.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(612, 792, pageNumber.element).create();
        // The title's baseline sits at y 42.
        PdfDocument.Page newPage = document.startPage(pageInfo); currentPage.element = newPage; y.element = 42f; PdfDocument.Page renderedPage = (PdfDocument.Page) currentPage.element; Intrinsics.checkNotNull(renderedPage); Canvas renderedCanvas = renderedPage.getCanvas(); renderedCanvas.drawText("Mileage reimbursement voucher", 36f, y.element, paint);
        // Adding 24 puts the body at y 66, so the body runs from 66 to the 730 limit, above both
        // footer lines.
        PdfDocument.Page numberedPage = (PdfDocument.Page) currentPage.element; Intrinsics.checkNotNull(numberedPage); numberedPage.getCanvas().drawText("Page " + pageNumber.element, 510f, y.element, paint); y.element += 24f;
        PdfDocument.Page footerPage = (PdfDocument.Page) currentPage.element; Intrinsics.checkNotNull(footerPage); footerPage.getCanvas().drawText("Selected saved trips | Page " + pageNumber.element, 36f, 758f, paint);
        // The second footer line depends on includePlaceLabels; both variants state that route
        // coordinates are excluded.
        PdfDocument.Page detailPage = (PdfDocument.Page) currentPage.element; Intrinsics.checkNotNull(detailPage); detailPage.getCanvas().drawText(includePlaceLabels ? "Reviewed place labels included by request. No route coordinates." : "Place labels excluded. No route coordinates.", 36f, 775f, paint);
    }
}
