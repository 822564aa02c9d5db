/* Llena un select con una lista JSON, dejando su primera opcion. */
function llena(id, lista, llave, texto) {
	var s = document.getElementById(id);
	s.length = 1;
	for (var i = 0; lista && i < lista.length; i++) {
		s.add(new Option(lista[i][texto], lista[i][llave]));
	}
}
/* Pide una url y entrega la respuesta (texto) a fn. */
function pide(url, fn) {
	var x = new XMLHttpRequest();
	x.onload = function() { fn(x.responseText); };
	x.open("GET", url);
	x.send();
}
