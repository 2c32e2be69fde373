package app.chemistry;

import java.util.List;

import app.chemistry.equation.AtomInfo;

/**
 * Host of the element list: shows the equations in which an element is a reactant or a product.
 * The lists hold equation ids, the keys of the "equations" object of the chemistry data.
 */
public interface AtomListener {
    void showReactants(AtomInfo atom, List<String> equationIds);

    void showProducts(AtomInfo atom, List<String> equationIds);
}
