/*
 * Forwards drawing, touch, page-listener and highlight calls to a PageRenderer, measuring to a
 * Measurer, and attribute loading to Attributes. The constructor creates one Book and gives it to
 * both the renderer and the attributes, and measure passes that same book to the measurer, so all
 * three work on shared book state.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import app.core.IntAccessor;
import render.Attributes;
import render.Measurer;
import render.PageRenderer;
import model.Book;

public class ReaderView{
    private PageRenderer renderer;
    private Measurer measurer;
    private Attributes attributes;
    private Book book;
    public ReaderView(){
        renderer = new PageRenderer(book= new Book());
        measurer = new Measurer();
        attributes= new Attributes(book);
    }
    public void draw(Canvas canvas) {
        renderer.draw(canvas);
    }
    public Book getBook(){
        if (book==null)
            book = new Book();
        return book;
    }
    public void init( Context context, AttributeSet attrs){
        attributes.load(context,attrs);
    }
    public Pair<Integer,Integer> measure(int widthMeasureSpec, int heightMeasureSpec){
        return measurer.measure(book,widthMeasureSpec,heightMeasureSpec);
    }
    public void setPageListener(PageRenderer.PageListener listener){
        renderer.setPageListener(listener);
    }
    public void onTouch(MotionEvent event) {
        renderer.onTouch(event);
    }
    public void addHighlight(IntAccessor p){
        renderer.addHighlight(p);
    }
}
