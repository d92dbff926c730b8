/*
 * Stand-in for the host platform's form view: the page a plug-in works on, which the host hands
 * in. Plain is a view a caller creates over a show parameter; it keeps the forms it was asked to
 * show.
 */
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

public interface IFormView {

    FormShowParameter getFormShowParameter();

    void showForm(FormShowParameter parameter);

    class Plain implements IFormView {

        private final FormShowParameter formShowParameter;
        private final List<FormShowParameter> shownForms = new ArrayList<>();

        public Plain(FormShowParameter formShowParameter) {
            this.formShowParameter = formShowParameter;
        }

        @Override
        public FormShowParameter getFormShowParameter() {
            return formShowParameter;
        }

        @Override
        public void showForm(FormShowParameter parameter) {
            shownForms.add(parameter);
        }

        /**
         * The forms this view was asked to show, in order.
         */
        public List<FormShowParameter> getShownForms() {
            return shownForms;
        }
    }
}
